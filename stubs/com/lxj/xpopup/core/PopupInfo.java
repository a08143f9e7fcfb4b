// Stand-in for XPopup's popup options (not served here): the options the app sets on a popup.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean a;
    public Boolean b;
    public Integer c;
    public Boolean e;
    public Boolean f;
    public Boolean g;
}
