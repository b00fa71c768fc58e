package net.qiyuesuo.sdk.bean.contract;

import net.qiyuesuo.sdk.bean.sign.SignatoryRect;

import java.util.List;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

/**
 * Stand-in (e-signature SDK, not on Maven Central): a signing action of a signatory, its order and
 * the persons who may carry it out.
 */
@Getter
@Setter
public class Action {

    private ActionType type;

    private String name;

    private Integer serialNo;

    private String actionNo;

    private List<Operator> actionOperators;

    /** The platform's seals that the action may use. */
    private Set<Long> sealIds;

    private Set<String> sealNames;

    private List<SignatoryRect> locations;
}
