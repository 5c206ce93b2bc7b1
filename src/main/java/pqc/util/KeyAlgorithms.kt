/*
 * Maps qTESLA security categories and SPHINCS and XMSS tree digest names to AlgorithmIdentifiers
 * without parameters; each lookup throws IllegalArgumentException for any value it does not list.
 */
package pqc.util

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers
import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters
import org.bouncycastle.pqc.crypto.xmss.XMSSKeyParameters
import org.bouncycastle.pqc.legacy.crypto.qtesla.QTESLASecurityCategory

/**
 * Algorithm identifiers for the key encodings in MiscUtils.createKeyInfo (bcprov keeps its own
 * lookups package-private).
 */
object KeyAlgorithms {
    fun lookupAlgorithm(securityCategory: Int): AlgorithmIdentifier = when (securityCategory) {
        QTESLASecurityCategory.PROVABLY_SECURE_I -> AlgorithmIdentifier(PQCObjectIdentifiers.qTESLA_p_I)
        QTESLASecurityCategory.PROVABLY_SECURE_III -> AlgorithmIdentifier(PQCObjectIdentifiers.qTESLA_p_III)
        else -> throw IllegalArgumentException("unknown security category: $securityCategory")
    }

    /**
     * A String when compares with equals, so the digest name must match the constant's text
     * exactly; for instance SHA3_256 gives id_sha3_256.
     */
    fun lookupSphincsDigest(treeDigest: String): AlgorithmIdentifier = when (treeDigest) {
        SPHINCSKeyParameters.SHA3_256 -> AlgorithmIdentifier(NISTObjectIdentifiers.id_sha3_256)
        SPHINCSKeyParameters.SHA512_256 -> AlgorithmIdentifier(NISTObjectIdentifiers.id_sha512_256)
        else -> throw IllegalArgumentException("unknown tree digest: $treeDigest")
    }

    /**
     * Four XMSS digests map to their NIST identifiers, e.g. SHAKE128 to id_shake128; the
     * one-argument AlgorithmIdentifier carries no parameters.
     */
    fun lookupDigest(treeDigest: String): AlgorithmIdentifier = when (treeDigest) {
        XMSSKeyParameters.SHA_256 -> AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256)
        XMSSKeyParameters.SHA_512 -> AlgorithmIdentifier(NISTObjectIdentifiers.id_sha512)
        XMSSKeyParameters.SHAKE128 -> AlgorithmIdentifier(NISTObjectIdentifiers.id_shake128)
        XMSSKeyParameters.SHAKE256 -> AlgorithmIdentifier(NISTObjectIdentifiers.id_shake256)
        else -> throw IllegalArgumentException("unknown tree digest: $treeDigest")
    }
}
