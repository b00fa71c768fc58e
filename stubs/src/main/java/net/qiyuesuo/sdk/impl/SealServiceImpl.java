/*
 * Seals sit in the account's shared record map, and each lookup filters that map for seals sorted
 * by id, so listings follow creation order and group by owner name in first-seen order.
 */
package net.qiyuesuo.sdk.impl;

import net.qiyuesuo.sdk.SDKClient;
import net.qiyuesuo.sdk.api.SealService;
import net.qiyuesuo.sdk.bean.company.Company;
import net.qiyuesuo.sdk.bean.seal.Seal;
import net.qiyuesuo.sdk.common.exception.PrivateAppException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Stand-in (e-signature SDK, not on Maven Central): the seals of the client's account, kept in
 * memory (see {@link SDKClient}).
 */
public class SealServiceImpl implements SealService {

    private final SDKClient client;

    public SealServiceImpl(SDKClient client) {
        this.client = client;
    }

    @Override
    public Long create(Seal seal) throws PrivateAppException {
        if (seal.getName() == null || seal.getOwnerName() == null) {
            throw new PrivateAppException("印章名称和所属企业不能为空");
        }
        SDKClient.Account account = client.account();
        seal.setId(account.nextId());
        account.records().put(seal.getId(), seal);
        return seal.getId();
    }

    @Override
    public Seal detail(Long sealId) throws PrivateAppException {
        Object record = client.account().records().get(sealId);
        if (!(record instanceof Seal)) {
            throw new PrivateAppException("印章不存在：" + sealId);
        }
        return (Seal) record;
    }

    @Override
    public List<Seal> sealList(String companyName) throws PrivateAppException {
        return seals().stream().filter(s -> Objects.equals(companyName, s.getOwnerName()))
                .collect(Collectors.toList());
    }

    @Override
    public List<Company> companySealList() throws PrivateAppException {
        Map<String, List<Seal>> byCompany = seals().stream()
                .collect(Collectors.groupingBy(Seal::getOwnerName, LinkedHashMap::new, Collectors.toList()));
        List<Company> companies = new ArrayList<>();
        byCompany.forEach((name, seals) -> {
            Company company = new Company();
            company.setName(name);
            company.setSeals(seals);
            companies.add(company);
        });
        return companies;
    }

    private List<Seal> seals() throws PrivateAppException {
        return client.account().records().values().stream().filter(r -> r instanceof Seal).map(r -> (Seal) r)
                .sorted(Comparator.comparing(Seal::getId)).collect(Collectors.toList());
    }
}
