-- Tables of the capital module (ejc-capital-web): capital and fund receipt registrations and their rows.

-- Capital paid-in collection registrations; their rows below (pid).
CREATE TABLE IF NOT EXISTS ejc_capital_collection_registration (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    register_org_id BIGINT,
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Rows of a collection registration.
CREATE TABLE IF NOT EXISTS ejc_capital_collection_registration_sub (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Capital receipt registrations; their rows below (pid).
CREATE TABLE IF NOT EXISTS ejc_capital_receipt_registration (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    registered_org_id BIGINT,
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Rows of a capital receipt registration: financing party, its side, amount.
CREATE TABLE IF NOT EXISTS ejc_capital_receipt_registration_sub (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    code VARCHAR(255),
    org_id BIGINT,
    financing_party_name VARCHAR(255),
    financing_party_side VARCHAR(255),
    apply_money DECIMAL(20,4),
    remarks VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Fund receipt registrations; total paid and investors summed from the rows below (pid).
CREATE TABLE IF NOT EXISTS ejc_capital_mumu_receipt_registration (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    register_capital DECIMAL(20,4),
    apply_org_name VARCHAR(255),
    register_org_id BIGINT,
    registered_org_name VARCHAR(255),
    registrant_name VARCHAR(255),
    investor_name VARCHAR(255),
    total_actual_payment DECIMAL(20,4),
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Rows of a fund receipt registration: investor and amount paid.
CREATE TABLE IF NOT EXISTS ejc_capital_mumu_receiptregistration_sub (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    code VARCHAR(255),
    org_id BIGINT,
    financing_party_name VARCHAR(255),
    apply_money DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
