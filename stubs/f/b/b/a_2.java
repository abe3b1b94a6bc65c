// Stand-in for Android-PickerView's wheel (not served): an item that gives the text a picker shows for it.
package f.b.b;

public interface a_2 {
    String getPickerViewText();
}
