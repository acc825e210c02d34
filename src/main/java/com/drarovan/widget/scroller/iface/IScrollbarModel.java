package com.drarovan.widget.scroller.iface;

// <editor-fold defaultstate="collapsed" desc="Interface">

public interface IScrollbarModel extends IScrollbarModelBase
{
}

// </editor-fold>
