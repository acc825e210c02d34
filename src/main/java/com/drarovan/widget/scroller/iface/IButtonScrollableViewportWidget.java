package com.drarovan.widget.scroller.iface;

// <editor-fold defaultstate="collapsed" desc="Interface">

public interface IButtonScrollableViewportWidget extends IButtonScrollableViewportWidgetBase
{
}

// </editor-fold>
