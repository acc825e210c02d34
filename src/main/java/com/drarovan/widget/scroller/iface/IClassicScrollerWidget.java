package com.drarovan.widget.scroller.iface;

// <editor-fold defaultstate="collapsed" desc="Interface">

public interface IClassicScrollerWidget extends IClassicScrollerWidgetBase
{
}

// </editor-fold>
