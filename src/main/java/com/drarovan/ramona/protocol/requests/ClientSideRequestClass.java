/*
 * Reflection definition for the abstract ClientSideRequest type, published as CLASS_DEFINITION
 * with class id 102 and RequestClass's singleton as parent; it adds no members or invariants of
 * its own.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Unlike the value-change definitions, this class overrides neither allocate nor isAbstract, so
 * both come from RequestClass.
 */
public class ClientSideRequestClass<T extends ClientSideRequest>
             extends RequestClass<T>
          {
         // RequestClass

      public static final String CLASS_NAME = "client_side_request";
      public static final String FULL_CLASS_NAME = "ramona_protocol.client_side_request";
      public static final int CLASS_ID = 102;
      public static final ClientSideRequestClass<ClientSideRequest> CLASS_DEFINITION =
                     new ClientSideRequestClass<>();

      private ClientSideRequestClass()
      {
         super(CLASS_NAME, CLASS_ID);
      }

      protected ClientSideRequestClass(String name, int id)
      {
         super(name, id);
      }

      @Override
      public void initParentClass()
      {
         setParentClass(RequestClass.CLASS_DEFINITION);
      }

      
      @Override
      protected void doAddMembers(List<MemberDefinition> result)
         {
         super.doAddMembers(result);
      }

      @Override
      public void addInvariants()
         {
         super.addInvariants();
      }
      
      @Override
      public Class<? extends ClientSideRequest> getJavaClass()
         {
         // Returns the abstract ClientSideRequest class itself, which cannot be instantiated
         // directly.
         return ClientSideRequest.class;
      }

      

      @Override
      public String getCategory()
      {
         return "requests";
      }

}
