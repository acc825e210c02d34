package com.drarovan.widget.scroller.iface;

// <editor-fold defaultstate="collapsed" desc="Interface">

public interface IScrollerWidget extends IScrollerWidgetBase
{
}

// </editor-fold>
