package com.drarovan.widget.scroller.iface;

// <editor-fold defaultstate="collapsed" desc="Interface">

public interface IClassicScrollbarWidget extends IClassicScrollbarWidgetBase
{
}

// </editor-fold>
