// A stand-in for the Bluetooth device library's characteristic list (obfuscated name); only the
// one the project reads, with the standard Bluetooth UUID of "Software Revision String" (0x2A28).
package com.csr.btsmart;

import java.util.UUID;

public enum d {
    SOFTWARE_REVISION("00002a28-0000-1000-8000-00805f9b34fb");

    private final UUID uuid;

    d(String uuid) {
        this.uuid = UUID.fromString(uuid);
    }

    public UUID a() {
        return uuid;
    }
}
