-- Tables of the httraintest module (ejc-httraintest-web): temporary persons and their honours.

CREATE TABLE IF NOT EXISTS ejc_httraintest_tempperson (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    create_user_name VARCHAR(255),
    modify_user_name VARCHAR(255),
    person_name VARCHAR(255),
    bill_code VARCHAR(255),
    link_mobile VARCHAR(255),
    link_email VARCHAR(255),
    sex INT,
    memo VARCHAR(255),
    bill_state INT,
    commit_date DATETIME,
    commit_user_name VARCHAR(255),
    commit_user_code VARCHAR(255),
    effective_date DATETIME,
    org_id BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_httraintest_tempperson_details (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    person_id BIGINT,
    honor_date DATETIME,
    honor_desc VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;
