package com.elrobex.zhbox.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.elrobex.zhbox.R;
import com.elrobex.zhbox.bean.GameBean;

import io.reactivex.Observable;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * A page of the home ViewPager listing the games of load(page), paged as a ListFragment; the
 * first page loads when the page is first shown. It has no header, so when shown it asks
 * HomeFragment for the opaque tab bar ("tabType" 1).
 */
public abstract class GamePageFragment extends ListFragment {

    @Override
    protected View loadContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_game_page, null, false);
    }

    /**
     * Redeclared abstract, so every page must give its own source instead of the ranking request
     * it would inherit.
     */
    @Override
    protected abstract Observable<? extends List<GameBean>> load(int page);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Sent every time the page comes into view, not only the first time.
            EventBus.getDefault().post(1, "tabType");
        }
        // super still runs for both true and false, so the lazy first load keeps working.
        super.setUserVisibleHint(isVisibleToUser);
    }
}
