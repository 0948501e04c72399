// Stand-in for starwarsmod's Force powers.
package com.starwarsmod.force;

public enum ForcePowers { PUSH, PULL, JUMP, SPEED, MIND_TRICK, LIGHTNING }
