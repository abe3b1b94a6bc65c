// Stand-in for SmartRefreshLayout 1.x (not served): the refresh layout as its obfuscated listener d_2 sees it.
package com.scwang.smartrefresh.layout.a;

public interface j_2 {
}
