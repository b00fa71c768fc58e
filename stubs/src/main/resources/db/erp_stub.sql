-- Stand-in for the ERP Web API (service K3Cloud): the bills saved to it, by form and number.
CREATE TABLE IF NOT EXISTS erp_stub_bill (
    id BIGINT NOT NULL PRIMARY KEY,
    form_id VARCHAR(64) NOT NULL,
    number VARCHAR(128),
    model TEXT
) DEFAULT CHARSET = utf8mb4;
