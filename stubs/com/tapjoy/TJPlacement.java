// Stand-in for the Tapjoy SDK: the app only holds this type in a field.
package com.tapjoy;

public class TJPlacement {
}
