package com.drarovan.widget.settings.iface;

public interface IStringSetting extends IStringSettingBase { }
