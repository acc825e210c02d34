package com.drarovan.widget.scroller.iface;

// <editor-fold defaultstate="collapsed" desc="Interface">

public interface IModernScrollbarWidget extends IModernScrollbarWidgetBase
{
}

// </editor-fold>
