package net.qiyuesuo.sdk.bean.company;

import net.qiyuesuo.sdk.bean.seal.Seal;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Stand-in (e-signature SDK, not on Maven Central): a company of the platform's account with its
 * seals.
 */
@Getter
@Setter
public class Company {

    private String name;

    private List<Seal> seals;
}
