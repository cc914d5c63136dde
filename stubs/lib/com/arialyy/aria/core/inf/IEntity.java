// Stand-in for the Aria downloader (not served by any registry): download states (own values).
package com.arialyy.aria.core.inf;

public interface IEntity {
    int STATE_OTHER = 0, STATE_FAIL = 1, STATE_COMPLETE = 2, STATE_STOP = 3, STATE_WAIT = 4, STATE_RUNNING = 5,
            STATE_PRE = 6, STATE_CANCEL = 7;
}
