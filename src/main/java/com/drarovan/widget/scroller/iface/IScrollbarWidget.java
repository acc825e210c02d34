package com.drarovan.widget.scroller.iface;

// <editor-fold defaultstate="collapsed" desc="Interface">

public interface IScrollbarWidget extends IScrollbarWidgetBase
{
}

// </editor-fold>
