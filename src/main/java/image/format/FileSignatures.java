/*
 * Builds a byte trie once at class load that maps leading file bytes to a FileType. The root node
 * holds Unknown, and the path of bytes 0xFF then 0xD8 ends at a node holding Jpeg. maxByteCount is
 * raised to the deepest signature so readers know how many leading bytes to inspect. formatsByName
 * is created empty.
 */
package image.format;

import java.util.HashMap;

import util.ByteTrie;

public final class FileSignatures {
    public static final ByteTrie<FileType> signatureTrie;
    public static final HashMap<String, FileType> formatsByName;

    static {
        signatureTrie = new ByteTrie<>();

        // 根节点对应未知格式
        ByteTrie.TrieNode node = signatureTrie.root;
        // A node may carry only one type, so an already set value is treated as a conflicting
        // registration.
        if (node.value != null) {
            throw new RuntimeException("Value already set for this trie node");
        }
        node.value = FileType.Unknown;

        // JPEG 签名 0xFF 0xD8，从根节点逐字节向下建立节点
        byte[] jpegPattern = {(byte) 0xFF, (byte) 0xD8};
        int depth = 0;
        // Walks one level per signature byte, reusing an existing child or creating it, so
        // signatures that share a prefix share nodes.
        for (int index = 0; index < 2; index++) {
            byte b = jpegPattern[index];
            ByteTrie.TrieNode child = (ByteTrie.TrieNode) node.children.get(b);
            if (child == null) {
                child = new ByteTrie.TrieNode<>();
                node.children.put(b, child);
            }
            node = child;
            depth++;
        }
        if (depth == 0) {
            throw new IllegalArgumentException("Parts must contain at least one byte.");
        }
        if (node.value != null) {
            throw new RuntimeException("Value already set for this trie node");
        }
        node.value = FileType.Jpeg;
        // With only the JPEG signature registered, maxByteCount becomes at least 2.
        signatureTrie.maxByteCount = Math.max(signatureTrie.maxByteCount, depth);

        formatsByName = new HashMap<>();
    }
}
