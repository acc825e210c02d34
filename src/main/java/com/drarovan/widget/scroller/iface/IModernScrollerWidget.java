package com.drarovan.widget.scroller.iface;

// <editor-fold defaultstate="collapsed" desc="Interface">

public interface IModernScrollerWidget extends IModernScrollerWidgetBase
{
}

// </editor-fold>
