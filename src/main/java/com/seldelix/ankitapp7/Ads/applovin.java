package com.seldelix.ankitapp7.Ads;

/**
 * The screens keep a field of this type; nothing of it is called.
 */
public class applovin {
}
