package com.elrobex.zhbox.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * Shell: its page comes with its own issue.
 */
public class GameInfoCommentFragment extends Fragment {
    public void getGid(String gid) {
    }
}
