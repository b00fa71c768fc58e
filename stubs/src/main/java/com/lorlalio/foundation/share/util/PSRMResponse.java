package com.lorlalio.foundation.share.util;

import lombok.Data;

/**
 * Stand-in for the answer of the data centre (PSRM): whether the call took, its return code and
 * message, and the centre's code of the object saved.
 */
@Data
public class PSRMResponse {

    private boolean success;
    private String returncode;
    private String returnmsg;
    private String psrmCode;
}
