/*
 * Empty Serializable base, so every subclass bean is Serializable.
 */
package dalbelia.com.dalbelia.widget.tab.bean;

import java.io.Serializable;

public class BaseBean implements  Serializable {
}
