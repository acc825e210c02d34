package com.drarovan.widget.scroller.iface;

// <editor-fold defaultstate="collapsed" desc="Interface">

public interface IViewportWidget extends IViewportWidgetBase
{
}

// </editor-fold>
