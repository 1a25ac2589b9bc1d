package com.elbevex.daltafen.chatlibrary.runtimepermissions;

/**
 * Package-private, so only code in this package can use these states.
 */
enum Permissions {
    // Permission is granted
    GRANTED,
    // Permission is denied
    DENIED,
    // Permission isn't found
    NOT_FOUND
}
