// Stand-in for SmartRefreshLayout 1.x (not served): how a header moves.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
