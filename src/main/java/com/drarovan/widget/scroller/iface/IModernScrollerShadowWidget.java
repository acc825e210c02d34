package com.drarovan.widget.scroller.iface;

// <editor-fold defaultstate="collapsed" desc="Interface">

public interface IModernScrollerShadowWidget extends IModernScrollerShadowWidgetBase
{
}

// </editor-fold>
