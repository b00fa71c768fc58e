package net.qiyuesuo.sdk.bean.sign;

import net.qiyuesuo.sdk.bean.company.TenantType;
import net.qiyuesuo.sdk.bean.contract.Action;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Stand-in (e-signature SDK, not on Maven Central): a party of a contract, its place in the
 * signing order, its receiver and its actions.
 */
@Getter
@Setter
public class Signatory {

    private TenantType tenantType;

    private String signatoryNo;

    private String tenantName;

    private String receiverName;

    private String contact;

    private Integer serialNo;

    private List<Action> actions;
}
