package com.lorvodex.tiny.internal;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

public class KeyStoreManager {

   public static volatile KeyStore keyStore;
   public static volatile boolean available;
   public static volatile int attempts;
   public static final Object lock = new Object();

   // Loads the class and invokes one of its static no-argument methods; false when any step fails.
   public static boolean probe(String className) {
      try {
         try {
            Class clazz = ReflectionHandles.forNameHandle.invoke(className);
            byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] bytes1 = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] bs = StringDecoder.instance.decode(bytes, bytes1);
            bs[4] -= 91;
            bs[5] ^= 0x59;
            int i = bs[0] & 0xff;
            bs[0] = (byte) (i >>> 2 | i << 6);
            bs[6] -= 41;
            bs[3] ^= 0x29;
            int i1 = bs[1] & 0xff;
            bs[1] = (byte) (i1 >>> 1 | i1 << 7);
            bs[2] ^= 0x71;
            String methodName = new String(bs, StandardCharsets.UTF_8);
            Class[] paramTypes = new Class[0];
            Method method = ReflectionHandles.methodHandle.invoke(clazz, methodName, paramTypes);
            method.setAccessible(true);
            method.invoke(null);
            return true;
         } catch (Exception e) {
            return false;
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public static String sign(String alias, String content) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, InvalidKeyException, SignatureException {
      try {
         if (keyStore == null) {
            return null;
         }
         KeyStore localKeyStore = keyStore;
         Key key = KeyStoreAccessor.keyInvoker.invoke(localKeyStore, alias, null);
         if (key == null) {
            return null;
         }
         PrivateKey privateKey = (PrivateKey) key;

         Signature signature;
         try {
            byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] bytes1 = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] bs = StringDecoder.instance.decode(bytes, bytes1);
            bs[10] ^= 0x1e;
            int i = bs[0] & 0xff;
            bs[0] = (byte) (i >>> 2 | i << 6);
            int i1 = bs[8] & 0xff;
            bs[8] = (byte) (i1 >>> 4 | i1 << 4);
            bs[2] -= 30;
            bs[1] ^= 0x1e;
            bs[3] += 78;
            bs[13] += 78;
            bs[6] ^= 0xffffffad;
            int i2 = bs[11] & 0xff;
            bs[11] = (byte) (i2 >>> 2 | i2 << 6);
            bs[9] -= 83;
            bs[12] ^= 0xffffffaf;
            bs[5] -= 81;
            bs[7] ^= 0xffffffb2;
            int i3 = bs[14] & 0xff;
            bs[14] = (byte) (i3 << 5 | i3 >>> 3);
            bs[4] ^= 0xffffffad;
            String algorithm = new String(bs, StandardCharsets.UTF_8);
            Provider provider = KeyStoreAccessor.providerHandle.invoke(keyStore);
            signature = SignatureHandles.signInstanceHandle.invoke(algorithm, provider);
         } catch (NoSuchAlgorithmException e) {
            byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] bytes1 = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] bs = StringDecoder.instance.decode(bytes, bytes1);
            bs[14] += 5;
            bs[2] ^= 0x79;
            bs[1] -= 26;
            bs[11] += 80;
            bs[6] ^= 0x79;
            bs[12] += 121;
            bs[13] ^= 5;
            bs[4] ^= 0x1a;
            bs[5] ^= 0xffffffb0;
            bs[10] ^= 0xffffffb0;
            bs[0] -= 26;
            int i = bs[8] & 0xff;
            bs[8] = (byte) (i >>> 4 | i << 4);
            int i1 = bs[9] & 0xff;
            bs[9] = (byte) (i1 >>> 6 | i1 << 2);
            int i2 = bs[7] & 0xff;
            bs[7] = (byte) (i2 >>> 4 | i2 << 4);
            int i3 = bs[3] & 0xff;
            bs[3] = (byte) (i3 >>> 1 | i3 << 7);
            String algorithm = new String(bs, StandardCharsets.UTF_8);
            signature = SignatureHandles.getInstanceHandle.invoke(algorithm);
         }

         SignatureHandles.initVerifyHandle.invoke(signature, privateKey);
         byte[] signatureBytes = Base64Codec.getBytesWithCharset(content, StandardCharsets.UTF_8);
         SignatureHandles.updateHandle.invoke(signature, new Object[]{signatureBytes});
         return Base64Encoder.encode(SignatureHandles.digestHandle.invoke(signature), 2);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public static Integer getStatus() {
      return keyStore == null ? Boxing.box(0) : (available ? Boxing.box(2) : Boxing.box(1));
   }

   public static volatile KeyStore fallbackKeyStore;
   public static volatile boolean initialized;

   public static KeyStore loadFallbackKeyStore() {
      if (initialized) {
         return fallbackKeyStore;
      }
      synchronized (lock) {
         if (initialized) {
            return fallbackKeyStore;
         }
         try {
            byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] bytes1 = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] bs = StringDecoder.instance.decode(bytes, bytes1);
            int i = bs[1] & 0xff;
            bs[1] = (byte) (i >>> 4 | i << 4);
            bs[10] ^= 0x2d;
            bs[4] ^= 0x47;
            int i1 = bs[11] & 0xff;
            bs[11] = (byte) (i1 >>> 5 | i1 << 3);
            bs[13] ^= 0xffffffb5;
            bs[14] -= 45;
            bs[0] ^= 0x47;
            bs[8] ^= 0x2e;
            bs[7] += 75;
            bs[9] += 71;
            bs[6] ^= 0xffffffb5;
            bs[5] -= 45;
            int i2 = bs[3] & 0xff;
            bs[3] = (byte) (i2 >>> 2 | i2 << 6);
            bs[12] += 46;
            int i3 = bs[2] & 0xff;
            bs[2] = (byte) (i3 >>> 6 | i3 << 2);
            String type = new String(bs, StandardCharsets.UTF_8);
            fallbackKeyStore = KeyStoreAccessor.keyStoreInvoker.invoke(type);
            KeyStoreAccessor.voidInvoker.invoke(fallbackKeyStore, new Object[]{null});
         } catch (Throwable e) {
            // failures are ignored; the fallback is only tried once
         }

         initialized = true;
      }

      return fallbackKeyStore;
   }

   // Sets up the key store, giving up after three attempts.
   public static java.util.List<String> listEntries() throws KeyStoreException {
      KeyStore store = getKeyStore();
      return store == null ? java.util.Collections.emptyList() : java.util.Collections.list(store.aliases());
   }

   public static KeyStore getKeyStore() {
      if (keyStore != null) {
         return keyStore;
      }
      if (attempts >= 3) {
         return keyStore;
      }
      synchronized (lock) {
         if (keyStore != null) {
            return keyStore;
         }
         if (attempts >= 3) {
            return keyStore;
         }
         try {
            byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] bytes1 = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] bs = StringDecoder.instance.decode(bytes, bytes1);
            for (int i = 0; i < 65; i++) {
               bs[i] ^= 0x74;
            }
            boolean found;
            if (!probe(new String(bs, StandardCharsets.UTF_8))) {
               byte[] bytes2 = "".getBytes(StandardCharsets.ISO_8859_1);
               byte[] bytes3 = "".getBytes(StandardCharsets.ISO_8859_1);
               byte[] bs1 = StringDecoder.instance.decode(bytes2, bytes3);
               for (int i = 0; i < 56; i++) {
                  bs1[i] ^= 0x66;
               }
               found = probe(new String(bs1, StandardCharsets.UTF_8));
            } else {
               found = true;
            }
            available = found;
            if (available) {
               byte[] bytes2 = "".getBytes(StandardCharsets.ISO_8859_1);
               byte[] bytes3 = "".getBytes(StandardCharsets.ISO_8859_1);
               byte[] bs1 = StringDecoder.instance.decode(bytes2, bytes3);
               bs1[4] ^= 0x12;
               bs1[7] ^= 0xffffffac;
               bs1[8] -= 110;
               bs1[5] += 18;
               bs1[1] ^= 0xffffff92;
               bs1[9] ^= 0x5c;
               bs1[2] -= 92;
               bs1[6] += 84;
               int i = bs1[3] & 0xff;
               bs1[3] = (byte) (i >>> 2 | i << 6);
               int i1 = bs1[0] & 0xff;
               bs1[0] = (byte) (i1 >>> 2 | i1 << 6);
               keyStore = KeyStoreAccessor.loadKeyStore(new String(bs1, StandardCharsets.UTF_8));
               KeyStoreAccessor.invokeLoadStore(keyStore, null);
            } else {
               keyStore = loadFallbackKeyStore();
            }
         } catch (CertificateException | KeyStoreException | IOException | NoSuchAlgorithmException e) {
            available = false;
            keyStore = null;
         } finally {
            attempts++;
         }
         return keyStore;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
