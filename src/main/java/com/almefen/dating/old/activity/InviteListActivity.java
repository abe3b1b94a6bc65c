/*
 * Lists invited users in a pull-to-refresh list. onCreate creates the InviteUserAdapter, then
 * setupRefresh attaches it to the ListView and installs the refresh listener. The listener's b
 * runs adapter.refresh and its e runs adapter.loadMore. Each callback calls a method on the layout
 * in both outcomes, and re-enables load-more only on success. Setup ends by triggering a refresh,
 * so data loads without user action.
 */
package com.almefen.dating.old.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.ralnonor.shiguang.R;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.almefen.dating.adapter.InviteUserAdapter;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.widget.EmptyView;

public class InviteListActivity extends BaseActivity {

    private InviteUserAdapter adapter;

    private EmptyView emptyView;

    private void setupRefresh(ListView listView) {

        // The layout is looked up from the content view, so setContentView must already have run.
        TwinklingRefreshLayout refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.refresh);
        refreshLayout.setHeaderView(new ProgressLayout(this));
        refreshLayout.setBottomView(new LoadingView(this));
        refreshLayout.setOverScrollRefreshShow(false);
        listView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void b(final TwinklingRefreshLayout refreshLayout) {
                adapter.refresh(new Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean v) {
                        refreshLayout.C();
                        // Load-more is switched on only after a successful call; a failure leaves
                        // the flag unchanged.
                        refreshLayout.setEnableLoadmore(true);
                    }

                    @Override
                    public void onFail(int code, Throwable e) {
                        // The base Callback failure handling runs before the layout is updated.
                        super.onFail(code, e);
                        refreshLayout.C();
                    }
                });
            }

            @Override
            public void e(final TwinklingRefreshLayout refreshLayout) {
                adapter.loadMore(new Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean v) {
                        refreshLayout.B();
                        refreshLayout.setEnableLoadmore(true);
                    }

                    @Override
                    public void onFail(int code, Throwable e) {
                        super.onFail(code, e);
                        refreshLayout.B();
                    }
                });
            }
        });
        // 自动刷新
        refreshLayout.E();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);

        emptyView = (EmptyView) findViewById(R.id.emptyView);

        // The adapter must exist before setupRefresh, which hands it to the list and captures it
        // in both callbacks.
        adapter = new InviteUserAdapter(InviteListActivity.this);

        ListView listView = (ListView) findViewById(R.id.listView);
        setupRefresh(listView);
    }
}
