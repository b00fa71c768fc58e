-- Tables of ejc-tax-web (177_business): the settlements a received invoice is verified against.

CREATE TABLE IF NOT EXISTS ejc_tax_invoice_receive_settle (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    receive_id BIGINT,
    settle_id BIGINT,
    settle_code VARCHAR(255),
    settle_date DATETIME,
    settle_mny DECIMAL(20,4),
    settle_tax_mny DECIMAL(20,4),
    create_user_name VARCHAR(255),
    this_verify_mny DECIMAL(20,4),
    this_verify_tax_mny DECIMAL(20,4),
    this_verify_tax DECIMAL(20,4),
    memo VARCHAR(255),
    sum_verify_mny DECIMAL(20,4),
    sum_verify_tax_mny DECIMAL(20,4),
    already_verify_mny DECIMAL(20,4),
    already_verify_tax_mny DECIMAL(20,4),
    settle_type INT,
    tax_rate DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_tax_invoice_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    receive_id BIGINT,
    invoice_code VARCHAR(64),
    invoice_number VARCHAR(64),
    invoice_date DATETIME,
    invoice_mny DECIMAL(24,8),
    tax_rate DECIMAL(24,8),
    tax_mny DECIMAL(24,8),
    invoice_tax_mny DECIMAL(24,8),
    memo VARCHAR(512),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_tax_invoice_receive (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    invoice_number VARCHAR(64),
    invoice_tax_mny DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- a received invoice's project, contract and supplier, and the amount the payments and receipts used of it
ALTER TABLE ejc_tax_invoice_receive ADD COLUMN IF NOT EXISTS bill_state INT;
ALTER TABLE ejc_tax_invoice_receive ADD COLUMN IF NOT EXISTS project_id BIGINT;
ALTER TABLE ejc_tax_invoice_receive ADD COLUMN IF NOT EXISTS depend_on_project VARCHAR(8);
ALTER TABLE ejc_tax_invoice_receive ADD COLUMN IF NOT EXISTS contract_id BIGINT;
ALTER TABLE ejc_tax_invoice_receive ADD COLUMN IF NOT EXISTS contract_type VARCHAR(8);
ALTER TABLE ejc_tax_invoice_receive ADD COLUMN IF NOT EXISTS supplier_id BIGINT;
ALTER TABLE ejc_tax_invoice_receive ADD COLUMN IF NOT EXISTS supplier_name VARCHAR(255);
ALTER TABLE ejc_tax_invoice_receive ADD COLUMN IF NOT EXISTS use_invoice_tax_mny DECIMAL(24,8);

-- 开票登记: the sales invoices opened to customers, on a contract or none.
CREATE TABLE IF NOT EXISTS ejc_tax_invoice_open (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    project_id BIGINT,
    contract_id BIGINT,
    customer_id BIGINT,
    invoice_tax_mny DECIMAL(24,8),
    use_invoice_tax_mny DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
