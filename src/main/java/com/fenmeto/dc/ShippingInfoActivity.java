package com.fenmeto.dc;

/**
 * Has no members and no use yet.
 */
public class ShippingInfoActivity {

}
