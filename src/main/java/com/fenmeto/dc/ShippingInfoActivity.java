package com.fenmeto.dc;

/**
 * Has no members and no use in the code shown.
 */
public class ShippingInfoActivity {

}
