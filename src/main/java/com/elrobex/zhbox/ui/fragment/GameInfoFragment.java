package com.elrobex.zhbox.ui.fragment;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.zhbox.bean.GameInfo;
import com.elrobex.zhbox.customer.FoldTextView;
import com.elrobex.zhbox.ui.activity.GameInfoActivity;

/**
 * Shell: its page comes with its own issue.
 */
public class GameInfoFragment extends Fragment implements GameInfoActivity.CallBackGameInfo {
    RecyclerView gamescreenshot;
    RecyclerView live;
    FoldTextView foldtext;
    FoldTextView foldtext1;
    FoldTextView foldtext2;
    FoldTextView foldtext3;
    RecyclerView giftbag;
    TextView textview;
    CardView fulilayout;
    CardView realayout;
    CardView viplay;

    @Override
    public void SendMessageValue(GameInfo infos) {
    }
}
