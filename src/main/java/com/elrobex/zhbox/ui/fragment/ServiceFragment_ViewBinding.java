/*
 * Connects a ServiceFragment to its layout: five view fields are looked up by id and typed. The
 * search, message and download views get debouncing listeners that call the fragment's onClick.
 * unbind clears those fields, removes the three listeners and may run only once.
 */
package com.elrobex.zhbox.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.elrobex.zhbox.R;
import com.skydoves.transformationlayout.TransformationLayout;

public class ServiceFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private ServiceFragment target;

    /**
     * Kept only so unbind can detach the listener; the fragment has no field for this view.
     */
    private View seachView;

    private View messageView;

    private View dowView;

    /**
     * Each required lookup throws if the id is missing or the view has another type, so a layout
     * change surfaces when the binding is created.
     */
    public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {

        this.target = target;

        View view;

        target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);

        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", RelativeLayout.class);

        target.messagenumber = Utils.findRequiredViewAsType(source, R.id.messagenumber, "field 'messagenumber'", TextView.class);

        target.transformationLayout = Utils.findRequiredViewAsType(source, R.id.transformationLayout, "field 'transformationLayout'", TransformationLayout.class);

        view = Utils.findRequiredView(source, R.id.seach, "method 'onClick'");

        seachView = view;

        // Debounced so a fast second tap, before the listener is re-enabled, is dropped before it
        // reaches the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View view) {

                // All three listeners share the fragment's onClick, which switches on the view id.
                target.onClick(view);

            }

        });

        view = Utils.findRequiredView(source, R.id.message, "method 'onClick'");

        messageView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View view) {

                target.onClick(view);

            }

        });

        view = Utils.findRequiredView(source, R.id.dow, "method 'onClick'");

        dowView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View view) {

                target.onClick(view);

            }

        });

    }

    /**
     * Clears the fragment's fields first, then removes each listener before dropping its view
     * reference.
     */
    @Override
    public void unbind() {

        ServiceFragment target = this.target;

        // Bindings are single-use; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.xTablayout = null;

        target.viewpager = null;

        target.statusView = null;

        target.messagenumber = null;

        target.transformationLayout = null;

        seachView.setOnClickListener(null);

        seachView = null;

        messageView.setOnClickListener(null);

        messageView = null;

        dowView.setOnClickListener(null);

        dowView = null;

    }

}
