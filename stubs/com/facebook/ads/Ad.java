package com.facebook.ads;

// Stand-in for the Facebook Audience Network SDK's ad interface: what its listeners get back.
public interface Ad {
}
