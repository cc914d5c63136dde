// Stand-in for AndroidEventBus (not served by any registry): thread on which a @Subscriber method runs.
package org.simple.eventbus;

public enum ThreadMode { MAIN, POST, ASYNC }
