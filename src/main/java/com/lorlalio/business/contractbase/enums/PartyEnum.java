/*
 * Lists ten contract parties named after the ten heavenly stems; each pairs a display name equal
 * to its constant name with a code from 0 to 9.
 */
package com.lorlalio.business.contractbase.enums;

public enum PartyEnum {
    甲方("甲方", 0),
    乙方("乙方", 1),
    丙方("丙方", 2),
    丁方("丁方", 3),
    戊方("戊方", 4),
    己方("己方", 5),
    庚方("庚方", 6),
    辛方("辛方", 7),
    壬方("壬方", 8),
    癸方("癸方", 9);
    // <EnumName>含义：
    // 甲、乙、丙、丁、戊 己、庚、辛、壬、癸 是历法中的十干。
    private final String partyName;
    private final Integer partyCode;

    PartyEnum(String partyName, Integer partyCode) {
        this.partyName = partyName;
        this.partyCode = partyCode;
    }

    public String getPartyName() {
        return partyName;
    }
    public Integer getPartyCode() { return partyCode; }

}
