-- 160_steelstructure (ejc-steelstructure-web): suspend and relieve bills of other income contracts
-- (the contracts and settlements are 008's ejc_other_contract and ejc_other_settle, the other
-- expense contracts 137's ejc_proother_* tables).
CREATE TABLE IF NOT EXISTS ejc_other_contract_suspend (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    contract_id BIGINT,
    suspend_type VARCHAR(10),
    org_id BIGINT,
    parent_org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_other_contract_relieve (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    contract_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
