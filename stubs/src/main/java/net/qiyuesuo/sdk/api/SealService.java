package net.qiyuesuo.sdk.api;

import net.qiyuesuo.sdk.bean.company.Company;
import net.qiyuesuo.sdk.bean.seal.Seal;
import net.qiyuesuo.sdk.common.exception.PrivateAppException;

import java.util.List;

/**
 * Stand-in (e-signature SDK, not on Maven Central): the seals of the platform's account.
 */
public interface SealService {

    /** Registers a company's seal (what the platform's administrator does) and answers its id. */
    Long create(Seal seal) throws PrivateAppException;

    Seal detail(Long sealId) throws PrivateAppException;

    /** The seals of one company, by its name. */
    List<Seal> sealList(String companyName) throws PrivateAppException;

    /** Every company of the account that holds seals, with its seals. */
    List<Company> companySealList() throws PrivateAppException;
}
