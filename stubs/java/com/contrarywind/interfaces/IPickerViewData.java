// Stand-in for wheelview's IPickerViewData: an item that gives WheelView the text it shows (other
// items show their toString()).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
