-- Tables of ejc-prosub-web (part 013): freeze bills of subcontracts.

CREATE TABLE IF NOT EXISTS ejc_contract_freeze (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    contract_id BIGINT,
    performance_status INT,
    commit_date DATETIME,
    commit_user_code VARCHAR(64),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
