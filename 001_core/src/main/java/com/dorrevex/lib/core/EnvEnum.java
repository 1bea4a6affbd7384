/*
 * Declares five plain constants, prod through local, with no fields or methods.
 */
package com.dorrevex.lib.core;

public enum EnvEnum {
    prod,
    stage,
    test,
    dev,
    local
}
