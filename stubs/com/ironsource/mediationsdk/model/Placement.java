// Stand-in for the ironSource SDK: the placement a reward is granted for.
package com.ironsource.mediationsdk.model;

public class Placement {
}
