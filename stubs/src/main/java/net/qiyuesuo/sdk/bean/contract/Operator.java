package net.qiyuesuo.sdk.bean.contract;

import lombok.Getter;
import lombok.Setter;

/**
 * Stand-in (e-signature SDK, not on Maven Central): a person who carries out a signing action.
 */
@Getter
@Setter
public class Operator {

    private String operatorName;

    private String operatorContact;
}
