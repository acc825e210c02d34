package com.drarovan.widget.scroller.iface;

// <editor-fold defaultstate="collapsed" desc="Interface">

public interface IScrollbarButtonWidget extends IScrollbarButtonWidgetBase
{
}

// </editor-fold>
