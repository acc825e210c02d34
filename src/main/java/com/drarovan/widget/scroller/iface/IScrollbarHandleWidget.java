package com.drarovan.widget.scroller.iface;

// <editor-fold defaultstate="collapsed" desc="Interface">

public interface IScrollbarHandleWidget extends IScrollbarHandleWidgetBase
{
}

// </editor-fold>
