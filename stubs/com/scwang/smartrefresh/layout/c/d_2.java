// Stand-in for SmartRefreshLayout 1.x (not served): the refresh listener under its obfuscated name.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j_2;

public interface d_2 {
    void c(j_2 refreshLayout);
}
